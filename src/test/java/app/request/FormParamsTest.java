package app.request;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The phone login sends its fields as one form-encoded value: order kept, reserved characters escaped. */
public class FormParamsTest {

    @Test
    public void fieldsAreFormEncodedInOrder() {
        FormParams params = new FormParams();
        params.put("mobile", "13800000000");
        params.put("code", "12&3=4 5");
        assertEquals("mobile=13800000000&code=12%263%3D4+5", params.toString());
    }
}
