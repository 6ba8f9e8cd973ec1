package app.binding;

import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.view.ContextThemeWrapper;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.search.activity.SearchActivity;
import com.branebex.kuoquan.start.StartApp;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Every binding class in the build inflates its own layout, and its bind finds all its ids. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApp.class)
public class BindingLayoutsTest {
    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        // inside an Activity of the app, as on screen: some views look up their BaseActivity
        Context context = new ContextThemeWrapper(Robolectric.buildActivity(SearchActivity.class).get(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        // the compiled binding classes of this build (tests run from the project root)
        File dir = new File("target/classes/app/binding");
        List<String> failed = new ArrayList<>();
        int count = 0;
        for (String file : dir.list()) {
            if (!file.endsWith("Binding.class")) {
                continue;
            }
            Class<?> binding = Class.forName("app.binding." + file.replace(".class", ""));
            count++;
            try {
                Object bound;
                try {
                    bound = binding.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
                } catch (NoSuchMethodException merge) {
                    // a <merge> layout inflates into a parent
                    Method inflate = binding.getMethod("inflate", LayoutInflater.class, ViewGroup.class);
                    bound = inflate.invoke(null, inflater, new FrameLayout(context));
                }
                assertTrue(bound != null);
            } catch (InvocationTargetException e) {
                failed.add(binding.getSimpleName() + ": " + e.getCause());
            }
        }
        assertTrue("no binding classes found", count > 100);
        assertTrue(failed.size() + " of " + count + " failed:\n" + String.join("\n", failed), failed.isEmpty());
    }
}
