/*
 * Pins down how TickGenerator.niceTicks(start, end, count) behaves. Ticks are multiples of a
 * rounded step lying between the bounds, in the order from start to end. Equal bounds give just
 * the start, and a count of zero gives an empty list.
 */
package math.ticks;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.Collections;
import org.junit.Test;

public class TickGeneratorTest {
    @Test
    public void ascendingRangeSnapsToNiceStep() {
        // A span of 97 with 5 ticks must round to a step of 20. The list stops at 80 because 100
        // passes 97.
        assertEquals(Arrays.asList(0.0, 20.0, 40.0, 60.0, 80.0), TickGenerator.niceTicks(0, 97, 5));
    }

    @Test
    public void decimalStepKeepsLastTick() {
        // In doubles, 0.2 * 3 is 0.6000000000000001, so the tick at the upper bound must survive
        // rounding error.
        assertEquals(Arrays.asList(0.0, 0.2, 0.4, 0.6), TickGenerator.niceTicks(0, 0.6, 3));
        assertEquals(Arrays.asList(0.2, 0.3, 0.4, 0.5), TickGenerator.niceTicks(0.2, 0.5, 3));
    }

    @Test
    public void descendingRangeRunsDown() {
        assertEquals(Arrays.asList(80.0, 60.0, 40.0, 20.0, 0.0), TickGenerator.niceTicks(97, 0, 5));
    }

    @Test
    public void equalBoundsGiveStartAlone() {
        assertEquals(Collections.singletonList(3.5), TickGenerator.niceTicks(3.5, 3.5, 5));
    }

    @Test
    public void zeroCountGivesEmptyList() {
        assertEquals(Collections.emptyList(), TickGenerator.niceTicks(0, 97, 0));
    }
}
