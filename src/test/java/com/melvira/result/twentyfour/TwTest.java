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
    }

    /**
     * 解法是上一次hasSolution找到的算式
     */
    @Test
    public void getSolutionGivesExpressionFoundByHasSolution() {
        Tw tw = new Tw();
        assertTrue(tw.hasSolution(1, 1, 1, 8));
        assertEquals("8.0 *( 1.0 +( 1.0 + 1.0 ) )", tw.getSolution(1, 1, 1, 8));
    }
}
