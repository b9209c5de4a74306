/*
 * Checks under Robolectric that the manifest's application class is DemoApplication and that its
 * startup leaves the app able to build a SimpleDraweeView with a hierarchy.
 */
package com.jd.lib.intelligentassistance;

import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.facebook.drawee.view.SimpleDraweeView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DemoApplicationTest {

	@Test
	public void manifestApplicationStartsThenDraweeViewsBuild() {
		Application app = RuntimeEnvironment.getApplication();
		// Fails if the manifest names any other application class.
		assertTrue(app instanceof DemoApplication);
		// SimpleDraweeView throws unless the host's start initialised Fresco.
		assertTrue(new SimpleDraweeView(app).hasHierarchy());
	}
}
