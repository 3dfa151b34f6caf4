package d.b.b.a.a;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Stand-in for the ad library's request (no ad service is reached). It keeps the test-device ids
 * that its builder collected, unchecked.
 */
public class e {

	public final Set<String> d;

	public e(a builder) {
		d = new LinkedHashSet<String>(builder.a.d);
	}

	/** The builder: builder.a.d collects test-device ids. */
	public static class a {
		public final e.b a = new e.b();
	}

	public static class b {
		public final Set<String> d = new LinkedHashSet<String>();
	}
}
