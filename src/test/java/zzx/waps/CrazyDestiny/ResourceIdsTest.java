/*
 * For every nested R class except styleable, each public int field must resolve to a resource of
 * the same type and entry name. For example, R.string.save_success must resolve to
 * string/save_success.
 */
package zzx.waps.CrazyDestiny;

import static org.junit.Assert.assertEquals;

import android.content.res.Resources;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** R.java is kept as it is: every id that aapt gives must name the same resource. */
@RunWith(RobolectricTestRunner.class)
public class ResourceIdsTest {

	@Test
	public void aaptGivesRJavasIds() throws Exception {
		Resources rs = RuntimeEnvironment.getApplication().getResources();
		for (Class<?> type : R.class.getClasses()) {
			// styleable holds attribute arrays and index offsets rather than resource ids, so its
			// fields cannot be resolved this way.
			if (type == R.styleable.class) {
				continue;
			}
			for (Field field : type.getFields()) {
				int id = field.getInt(null);
				assertEquals(type.getSimpleName() + "/" + field.getName(),
						rs.getResourceTypeName(id) + "/" + rs.getResourceEntryName(id));
			}
		}
	}
}
