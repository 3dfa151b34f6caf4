package d.b.b.a.a;

/** Stand-in for the ad library's ad sizes, in dp (no ad service is reached). */
public class f {

	/** The banner's size. */
	public static final f j = new f(320, 50);

	public final int a;
	public final int b;

	public f(int width, int height) {
		a = width;
		b = height;
	}
}
