/*
 * JUnit tests of Tw: hasSolution says whether four faces can make 24, and getSolution returns, as
 * a string with the operands written as doubles, the expression the latest hasSolution call on
 * that instance found, with nothing left over from failed tries or earlier calls.
 */
package com.melvira.result.twentyfour;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class TwTest {

    /**
     * 能算出24的牌为真，不能的为假
     */
    @Test
    public void hasSolutionTellsWhetherFacesMake24() {
        assertTrue(new Tw().hasSolution(1, 1, 1, 8));
        assertFalse(new Tw().hasSolution(1, 1, 1, 1));
        //8/(3-8/3)要经过分数，浮点舍入不能让它漏掉
        assertTrue(new Tw().hasSolution(3, 3, 8, 8));
    }

    /**
     * 解法是上一次hasSolution找到的算式
     */
    @Test
    public void getSolutionGivesExpressionFoundByHasSolution() {
        Tw tw = new Tw();
        assertTrue(tw.hasSolution(1, 1, 1, 8));
        // The expected text pins both the search order and the spacing: 8 * (1 + (1 + 1)) = 8 * 3
        // = 24.
        assertEquals("8.0 *( 1.0 +( 1.0 + 1.0 ) )", tw.getSolution(1, 1, 1, 8));
    }

    /**
     * 解法不带失败尝试留下的片段
     */
    @Test
    public void getSolutionLeavesOutFailedAttempts() {
        Tw tw = new Tw();
        assertTrue(tw.hasSolution(1, 4, 5, 6));
        // Worked check: 5/6 subtracted from 1 gives 1/6, and 4 divided by 1/6 gives 24.
        assertEquals("4.0 /( 1.0 -( 5.0 / 6.0 ) )", tw.getSolution(1, 4, 5, 6));
    }

    /**
     * 同一个Tw再算一次，解法不带上一次的片段
     */
    @Test
    public void getSolutionLeavesOutEarlierCall() {
        Tw tw = new Tw();
        assertTrue(tw.hasSolution(1, 1, 1, 8));
        assertTrue(tw.hasSolution(1, 2, 3, 4));
        // Only this second call's chain 1*2*3*4 = 24 may appear, with no part of the earlier
        // 1,1,1,8 answer.
        assertEquals("1.0 *2.0 *3.0 * 4.0", tw.getSolution(1, 2, 3, 4));
    }
}
