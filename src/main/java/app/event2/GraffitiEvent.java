/*
 * Carries a graffiti list; the reference itself is kept, so the sender's later edits show through.
 */
package app.event2;

import com.branebex.kuoquan.lantaren.view.graffiti.GraffitiBean;

import java.util.List;

public class GraffitiEvent {
    public List<GraffitiBean> graffiti;

    public GraffitiEvent(List<GraffitiBean> graffiti) {
        this.graffiti = graffiti;
    }
}
