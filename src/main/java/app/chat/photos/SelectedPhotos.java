/*
 * Keeps one static list of selected photos in selection order and sets each bean's isSelect flag
 * to match its membership in the list. A photo's position in the list gives its 1-based selection
 * number.
 */
package app.chat.photos;

import com.branebex.kuoquan.chat.bean.RecentSendPhotosBean;

import java.util.ArrayList;
import java.util.Iterator;

public class SelectedPhotos {
    public static ArrayList<RecentSendPhotosBean> selected = new ArrayList<>();  // selected photos, in selection order
    public static final int SUCCESS = 0;

    /**
     * Always returns 0, the same value as SUCCESS. There is no duplicate check, so selecting a
     * photo twice adds it twice.
     */
    public static int select(RecentSendPhotosBean photo) {
        photo.isSelect = true;
        selected.add(photo);
        return 0;
    }

    public static void clearSelection() {
        // Each flag is cleared before the list is emptied, so no removed bean is left marked as
        // selected.
        Iterator<RecentSendPhotosBean> iterator = selected.iterator();
        while (iterator.hasNext()) {
            iterator.next().isSelect = false;
        }
        selected.clear();
    }

    public static void deselect(RecentSendPhotosBean photo) {
        photo.isSelect = false;
        selected.remove(photo);
    }

    public static int count() {
        return selected.size();
    }

    public static String getSelectedNumber(RecentSendPhotosBean photo) {
        // For example, the third selected photo has index 2 and yields "3"; a photo that is not in
        // the list gives -1 and yields "0".
        int index = selected.indexOf(photo);
        int number = index + 1;


        return String.valueOf(number);
    }

    public static boolean isSelectionEmpty() {
        return selected.isEmpty();
    }
}
