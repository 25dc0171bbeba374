package alreRex;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.Timer;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class AlreRex extends JFrame {

	private JPanel contentPane;
	
	private PanelCanvas panelCanvas;
	private JSlider sliderWind;
	private JSlider sliderFlameHeight;
	
	private Timer timer;
	private int emitCount;
	private int sliderPrecision;

	/**
	 * Launch the application.
	 */
	public static void main(String[] args) {
		AlreRex frame = new AlreRex();
		frame.setVisible(true);
	}

	/**
	 * +--------------+
	 * | Constructor. |
	 * +--------------+
	 */
	public AlreRex() {
		// Window ----------------------------------------------------------------------------------
		setTitle("Simple Particles");
		setSize(800, 600);
		setLocationRelativeTo(null);
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		contentPane = new JPanel(new BorderLayout());
		setContentPane(contentPane);
		
		sliderPrecision = 10;
		// Sliders hold integers; dividing by sliderPrecision maps wind -10..10 to -1..1 and
		// flame height 0..10 to 0..1.
		int sliderLimit = 1 * sliderPrecision;
		
		// Components -------------------------------------------------------------------------------
		// Bottom slider
		sliderWind = new JSlider( -sliderLimit, sliderLimit,  0 ); // min, max, value
		sliderWind.addChangeListener(new SliderChangeListener());
		
		// Left slider
		sliderFlameHeight = new JSlider( JSlider.VERTICAL, 0, sliderLimit, sliderLimit/2 );
		sliderFlameHeight.addChangeListener(new SliderChangeListener());
		
		// Particles!
		panelCanvas = new PanelCanvas();
		
		// (has to be after creating panelCanvas)
		panelCanvas.updateFlameHeight( (float)sliderFlameHeight.getValue() / sliderPrecision);
		// Push the initial slider values (flame height 5 to 0.5, wind 0), since the listeners only
		// fire on change.
		panelCanvas.updateWind( (float)sliderWind.getValue() / sliderPrecision);
		
		
		// Place components on window ---------------------------------------------------------------
		contentPane.add(sliderWind, BorderLayout.SOUTH);
		contentPane.add(sliderFlameHeight, BorderLayout.WEST);
		contentPane.add(panelCanvas, BorderLayout.CENTER);
		

		// Create particle timer
		emitCount = 10;
		// 50 ms ticks give 20 frames per second and up to 200 new particles per second; the Swing
		// timer runs on the event thread, the same thread that paints.
		timer = new Timer(50, new TimerActionListener() );
		timer.start();
	}
	
	
	private class TimerActionListener implements ActionListener {
		@Override
		public void actionPerformed(ActionEvent e) {
			// Emitting before moving means each new particle moves once before its first paint.
			for(int i=0; i < emitCount; i++)
				panelCanvas.emitParticle();
			panelCanvas.updateAndRepaint();
		}
	}

	/**
	 * When slider reports change location, updates corresponding variable.
	 */
	private class SliderChangeListener implements ChangeListener {
		@Override
		public void stateChanged(ChangeEvent e) {
			Object source = e.getSource();
			// Both sliders share one listener class, so the event source decides which setting
			// changes.
			if(source == sliderWind){
				panelCanvas.updateWind( (float)sliderWind.getValue() / sliderPrecision);
			}
			else if (source == sliderFlameHeight){
				panelCanvas.updateFlameHeight( (float)sliderFlameHeight.getValue() / sliderPrecision);
			}
		}
	}

}
