/*
 * Under Robolectric, checks that each field of the given R classes resolves in the app's resource
 * table to a loadable entry of matching type and name, with nothing just past the highest id.
 */
package com.welrovel.climberia;

import static org.junit.Assert.*;

import android.content.res.Resources;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {

	@Test
	public void appGetsItsResourcesByItsIds() throws Exception {
		assertResolve(R.drawable.class, R.raw.class);
	}

	@Test
	public void vkSdkGetsTheAppsResourcesByItsIds() throws Exception {
		assertResolve(com.vk.sdk.R.drawable.class, com.vk.sdk.R.raw.class);
	}

	// Each id names a resource of its type and name that loads, and the table holds no other.
	private static void assertResolve(Class<?>... types) throws Exception {
		Resources res = RuntimeEnvironment.getApplication().getResources();
		int next = 0;
		for (Class<?> type : types) {
			for (Field field : type.getFields()) {
				int id = field.getInt(null);
				assertEquals(type.getSimpleName(), res.getResourceTypeName(id));
				assertEquals(field.getName(), res.getResourceEntryName(id));
				if (type.getSimpleName().equals("drawable"))
					assertNotNull(res.getDrawable(id, null));
				else
					res.openRawResource(id).close();
				// next ends one past the highest id seen so far, so the check below probes the
				// slot after the last entry.
				next = Math.max(next, id + 1);
			}
			assertMissing(res, next);
		}
		// Ids pack package, type and entry as 0xPPTTEEEE, so this is entry 0 of the following
		// type, e.g. 0x7f020005 becomes 0x7f030000.
		assertMissing(res, (next & 0xffff0000) + 0x10000);
	}

	private static void assertMissing(Resources res, int id) {
		try {
			// A found name fails with that name as message; a missing id throws NotFoundException,
			// which is swallowed.
			fail(res.getResourceName(id));
		} catch (Resources.NotFoundException expected) {
		}
	}
}
