/*
 * Pins Util's sector edges and text lookups. getDirection and getFeixing are checked at 22.5,
 * 337.5, 352.5, 359.9, 180 and -10 degrees. getjx is checked on parenthesised, plain and reordered
 * text, and getEightPlaceAnalyse on a star with no entry.
 */
package zzx.waps.CrazyDestiny;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UtilTest {

	private final Util util = new Util(RuntimeEnvironment.getApplication());

	@Test
	public void sectorEdges() {
		// A boundary belongs to the sector above it: 22.5 already gives sector 1.
		assertEquals(1, util.getDirection(22.5f));
		assertEquals("坐丑(艮)向未(坤)", util.getFeixing(22.5f));
		// 337.5 gives sector 0, as do 359.9 and -10, so sector 0 wraps across north.
		assertEquals(0, util.getDirection(337.5f));
		assertEquals("坐壬(坎)向丙(离)", util.getFeixing(337.5f));
		assertEquals("坐壬(坎)向丙(离)", util.getFeixing(352.5f));
		assertEquals(0, util.getDirection(359.9f));
		// Inside sector 0 the sitting mountain changes from 壬 at 352.5 to 子 at 359.9.
		assertEquals("坐子(坎)向午(离)", util.getFeixing(359.9f));
		assertEquals("坐午(离)向子(坎)", util.getFeixing(180f));
		assertEquals(0, util.getDirection(-10f));
		assertEquals("坐子(坎)向午(离)", util.getFeixing(-10f));
	}

	@Test
	public void chartLookupStripsParenthesesAndFallsBackToText() {
		assertEquals("双星到向", util.getjx("坐子(坎)向午(离)"));
		assertEquals("双星到坐", util.getjx(util.getFeixing(180f)));
		// A pair with no chart entry falls back to the text with its parenthesised parts removed.
		assertEquals("坐甲向甲", util.getjx("坐甲(震)向甲(震)"));
		// The chart is still found without parentheses, or with a parenthesised part placed first.
		assertEquals("双星到向", util.getjx("坐子向午"));
		assertEquals("双星到向", util.getjx("(坎)坐子向午"));
	}

	@Test
	public void unknownStarHasNoAnalysis() {
		// A star with no analysis gives an empty string.
		assertEquals("", util.getEightPlaceAnalyse("无"));
	}
}
