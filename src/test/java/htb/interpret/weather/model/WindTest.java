/*
 * Checks which compass name Wind gives for directions at the edges of the North sector.
 */
package htb.interpret.weather.model;

import static org.junit.Assert.assertEquals;
import org.junit.Test;

public class WindTest {

    private String cardinal(int direction) {
        Wind wind = new Wind();
        wind.setDirection(direction);
        return wind.getDirectionCardinal();
    }

    @Test
    public void sectorEdgesAroundNorth() {
        assertEquals("North", cardinal(0));
        // 349 and 360 are North but 348 is not, so North starts between 348 and 349 and wraps past
        // 360.
        assertEquals("North", cardinal(349));
        assertEquals("North", cardinal(360));
        assertEquals("North North West", cardinal(348));
    }
}
