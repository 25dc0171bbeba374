package alreRex;

import java.util.Random;

/**<h1>Particle</h1>
 * <p>A particle of smoke or snow
 * 
 * <p>It can be created and it can move.
 * It does not handle its own drawing. (The canvas does that.)
 * 
 * <p>Position and age are public and anyone is allowed to access and change them.
 * Wind, flame height and borders are shared by all particles and set from outside.
 * 
 */
class Particle {
	
	// -- Properties --
	public float x;
	public float y = 0;
	// vx and vy are components of particle's velocity.
	private float vx;
	private float vy;
	
	/**
	 * If particle lives, is has coordinates (x,y), velocities (vx, vy) and age.
	 */
	private boolean living;
	
	/**
	 * Age of the particle.
	 * After enough particle lose its life.
	 */
	public int age;
	
	/**
	 * Borders.
	 * <p>Settable by any object.
	 */
	public static int maxx;
	/**
	 * Set by the canvas before each move pass; a particle outside 0..maxx or 0..maxy dies.
	 */
	public static int maxy;
	
	/**
	 * Wind accelerates particles.
	 * Settable by any object.
	 */
	public static float wind = 0.0f;
	
	
	/**
	 * Limits how long particles live (shown as flame height).
	 * Settable by any object.
	 */
	public static float flameHeight = 0.0f;
	
	
	/**
	 * Keeps track of particles which live right now.
	 */
	public static int livingCount = 0;
	
	private static Random rnd = new Random();
	
	/**
	 * Default constructor sets values to (zero,zero,0,0)
	 */
	public Particle() { //<- Default
		x = 0.0f; vy = 0.0f; vx = 0.0f;
		living = false; age = 0;
	}
	
	/**
	 * Tells whether the particle is alive.
	 * @return Live status.
	 */
	public boolean getLiving() {
		return living;
		
	} 
	
	/**
	 * Creates particle in simulated universe
	 * @param x X coordinate
	 * @param y Y coordinate
	 * @param vx x-component of velocity
	 * @param vy y-component of velocity
	 * 
	 */
	public void create(float x, float y, float vx, float vy) {
		this.x = x; this.y = y;
		this.vx = vx; this.vy = vy;
		living = true;
		age = 0;
		// Call only on a dead particle; reviving a living one would count it twice.
		livingCount++;
	}
	
	/**
	 * Moves the particle through the void.<br>
	 * Takes no account of viscosity, drag, and that whole stuff.
	 * Dynamic parameters ( ex. wind intensity) are to be set before calling this.
	 */
	public void move() {
		
		// Age controlled wobble:
		vx += wind;
		// Wind accumulates into vx, so it acts as acceleration; the sine adds a 4-pixel wobble
		// repeating every 6π, about 19 frames.
		x += vx + 4*Math.sin( age/3.0 );
		
		y += vy;
		
		// The age limit is 500*flameHeight frames; with flameHeight 0 the particle dies after its
		// first move.
		age++;
		
		// Kill (or retire) the particle
		if( x < 0 || x > maxx
			|| y < 0 || y > maxy || age > 500*flameHeight) {
			
			living = false;
			// The canvas calls move only on living particles, so this runs once per life.
			livingCount--;
		}
	}
	
} /*  </Particle>  */
