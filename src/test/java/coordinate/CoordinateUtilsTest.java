package coordinate;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Graffiti points go over the wire in board units: the full board width is BOARD_UNITS on every
 * screen, and a point read back lands where it was drawn.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CoordinateUtilsTest {

    @Test
    public void boardWidthIsBoardUnitsAndPointsComeBack() {
        assertEquals(CoordinateUtils.BOARD_UNITS, CoordinateUtils.toPointX(CoordinateUtils.viewWidth));
        assertEquals(0, CoordinateUtils.toPointY(0));
        int point = CoordinateUtils.toPointX(CoordinateUtils.viewWidth / 3f);
        assertEquals(point, CoordinateUtils.toPointX(CoordinateUtils.toDrawX(point)));
        assertEquals(CoordinateUtils.toDrawX(point), CoordinateUtils.toDrawY(point), 0f);
    }
}
