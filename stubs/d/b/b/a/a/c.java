package d.b.b.a.a;

/**
 * Stand-in for the ad library's listener type (no ad service is reached): a() is called once an
 * ad has loaded.
 */
public abstract class c {

	public void a() {
	}
}
