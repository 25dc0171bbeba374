package alreRex;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.net.URL;
import java.util.Random;

import javax.imageio.ImageIO;
import javax.swing.JPanel;

/**
 * Canvas that owns and draws the particles.
*/
class PanelCanvas extends JPanel {
	
	/**
	 * Maximum number of particles in the system.
	 */
	private final int particleMax = 500;
	private Particle[] particles;
	private Random rnd;
	private BufferedImage particleImage = null;
	/**
	 * Half the image width once loaded, used to centre the image on the particle; zero if the image
	 * cannot be loaded.
	 */
	private int r = 2; /** Pixel radius of image */
	
	
	/**
	 * Constructor. Resets particle system
	 */
	public PanelCanvas() {
		rnd = new Random();
		
		particles = new Particle[particleMax];
		for(int i=0; i < particleMax; i++)
			particles[i] = new Particle();
		
		try {
			URL particleUrl = ClassLoader.getSystemResource("particle.png");     
			particleImage = ImageIO.read(particleUrl);
			
			// Particle image should be square. We only check the width.
			r = particleImage.getWidth()/2;
		} catch (IOException | IllegalArgumentException | NullPointerException exc) {
			// A missing resource or an unreadable image: draw no particles rather than fail.
	    	r = 0;
	    	particleImage = null;
		}
	}
	
	public void updateWind(float wind) {
		// The caller already divides the slider by 10, so slider 10 gives wind 0.1, added to each
		// particle's vx every frame.
		Particle.wind = wind / 10.0f;
	}
	public void updateFlameHeight(float flameHeight) {
		// The default slider value 5 gives 0.05 here, so particles live 500*0.05 = 25 frames.
		Particle.flameHeight = flameHeight / 10.0f;
	}
	
	/**
	 * Moves particles to new positions.
	 * Repaints screen. Only the living are repainted.
	 */
	public void updateAndRepaint() {
		// Borders are refreshed every frame so a resized panel takes effect before particles are
		// tested against them.
		Particle.maxx = getWidth();
		Particle.maxy = getHeight();
		
		// Move particles
		for(int i=0; i < particleMax; i++)
			if( particles[i].getLiving() )
				particles[i].move();
		// Invokes paint() method
		repaint();
	}
	/**
	 * Should be called periodically to emit particles.
	 * Calculates virgin particle's velocity based on its location.
	 */
	public void emitParticle() {
		float velocityMean = 6.0f;
		float velocityDev = 3.0f;
		float positionDev = 60.0f;
		int index = 0;
		
		// Find dead particle space
		while( index < particleMax && particles[index].getLiving() )
			index++;
		
		// When every slot is living the emission is dropped, so at most particleMax particles
		// exist.
		if(index < particleMax) {
		
		// Create at bottom center
		int w = getWidth();
		
	
		// Uniform spread around the center, not a real Gaussian distribution.
			
			// x
			float posDev = (2*rnd.nextFloat()-1) * positionDev;
			float x = (w/2) + posDev;
			// vy
			float velDev = (2*rnd.nextFloat()-1)*velocityDev;
			// Speed ranges from 6-3-3 = 0 up to 9 and drops toward the edges; it is never
			// negative, so y never falls below zero at birth.
			float velocity = velocityMean + velDev - Math.abs(posDev)/20.0f;
			
		particles[index].create(x,0, 0.0f,velocity);
		} // if..
	}
	
	@Override
	public void paint(Graphics g) {
		Graphics2D gr = (Graphics2D)g;
		
		int w = getWidth();
		int h = getHeight();
		
		// erase
		gr.setBackground(Color.black);
		gr.clearRect(0, 0, w, h);
		
		// Write info text
		gr.setColor(Color.yellow);
		String flameHeightInfo = String.format("Flame height: %.1f", Particle.flameHeight*10);
		String windInfo = String.format("Wind: %.1f knots", Particle.wind*10);
		String particleInfo = String.format("Particles: %d/%d", Particle.livingCount, particleMax);
		gr.drawString( flameHeightInfo, 20,h-55);
		gr.drawString( windInfo, 20,h-40);
		gr.drawString( particleInfo, 20,h-25);
		
		// draw. Use an image.
		for(int i=0; i <particleMax; i++) {
			if( particles[i].getLiving() ) {
				Particle p = particles[i];
				// Model y grows upward from the bottom while screen y grows downward; subtracting
				// r centres the image.
				float flippedY = h - p.y;
				gr.drawImage(particleImage, null, (int)(p.x - r), (int)(flippedY - r));
			}
		}
	}
}
