package alreRex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.image.BufferedImage;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Drives PanelCanvas and Particle the way AlreRex does: a slider value is divided by 10, and each
 * timer tick emits ten particles before moving and repainting.
 */
class ParticlesTest {
	
	private PanelCanvas canvas;
	
	@BeforeEach
	void reset() {
		// Particle's counters are static and shared by every canvas.
		Particle.livingCount = 0;
		canvas = new PanelCanvas();
		canvas.setSize(800, 600);
		canvas.updateWind(0 / 10f);
		canvas.updateFlameHeight(5 / 10f);
		Particle.maxx = 800;
		Particle.maxy = 600;
	}
	
	private void tick() {
		for(int i=0; i < 10; i++)
			canvas.emitParticle();
		canvas.updateAndRepaint();
	}
	
	@Test
	void flameRisesFromBottomCentreAndStaysWithinMax() {
		canvas.updateFlameHeight(10 / 10f);
		int most = 0;
		for(int t=0; t < 60; t++) {
			tick();
			assertTrue(Particle.livingCount <= 500);
			most = Math.max(most, Particle.livingCount);
		}
		assertEquals(500, most);
		
		BufferedImage image = new BufferedImage(800, 600, BufferedImage.TYPE_INT_RGB);
		image.setRGB(799, 0, Color.white.getRGB());
		canvas.paint(image.createGraphics());
		// The whole canvas is erased, its last column too.
		assertEquals(Color.black.getRGB(), image.getRGB(799, 0));
		boolean lit = false;
		for(int x=340; x < 460; x++)
			for(int y=500; y < 600; y++)
				lit |= image.getRGB(x, y) != Color.black.getRGB();
		assertTrue(lit);
	}
	
	/** x of a particle rising straight up from the centre after 20 moves in the given wind. */
	private float drift(int sliderWind) {
		canvas.updateWind(sliderWind / 10f);
		Particle p = new Particle();
		p.create(400, 0, 0, 5);
		for(int i=0; i < 20; i++)
			p.move();
		return p.x;
	}
	
	@Test
	void windPushesParticlesAndBordersKillThem() {
		float calm = drift(0);
		assertTrue(drift(10) > calm);
		assertTrue(drift(-10) < calm);
		
		Particle p = new Particle();
		p.create(798, 0, 5, 5);
		p.move();
		assertFalse(p.getLiving());
	}
	
	@Test
	void flameHeightLimitsParticleAge() {
		Particle p = new Particle();
		p.create(400, 0, 0, 1);
		for(int i=0; i < 25; i++)
			p.move();
		assertTrue(p.getLiving());
		p.move();
		assertFalse(p.getLiving());
		
		canvas.updateFlameHeight(0 / 10f);
		p.create(400, 0, 0, 1);
		p.move();
		assertFalse(p.getLiving());
	}
}
