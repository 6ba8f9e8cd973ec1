/*
 * Binds the pickerview_custom_lunar layout, whose LinearLayout root contains six WheelView columns
 * (year, month, day, hour, min, second) plus text views and containers, all exposed as final
 * fields. inflate builds the tree and passes it to bind. bind resolves the twelve child ids, which
 * happen to be in alphabetical order, and builds the binding only when every one is present.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.contrarywind.view.WheelView;
import com.branebex.kuoquan.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CustomLunarBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final LinearLayout cbLunar;

  @NonNull
  public final WheelView day;

  @NonNull
  public final WheelView hour;

  /**
   * Typed as TextView both here and in bind, so the layout element with id iv_cancel must be a
   * TextView or a subclass. Any other view type there fails the assignment in bind with
   * ClassCastException.
   */
  @NonNull
  public final TextView iv_cancel;

  @NonNull
  public final WheelView min;

  @NonNull
  public final WheelView month;

  @NonNull
  public final WheelView second;

  @NonNull
  public final LinearLayout timepicker;

  @NonNull
  public final TextView tvChineseCalendar;

  @NonNull
  public final TextView tvFinish;

  @NonNull
  public final TextView tvPublicCalendar;

  @NonNull
  public final WheelView year;

  /**
   * Takes the root and the twelve children in the same order bind passes them. Order matters
   * because several parameters share the WheelView type, and a swap would still compile while
   * wiring the wrong wheel to a field.
   */
  public CustomLunarBinding(@NonNull LinearLayout root, @NonNull LinearLayout cbLunar,
      @NonNull WheelView day, @NonNull WheelView hour, @NonNull TextView iv_cancel,
      @NonNull WheelView min, @NonNull WheelView month, @NonNull WheelView second,
      @NonNull LinearLayout timepicker, @NonNull TextView tvChineseCalendar,
      @NonNull TextView tvFinish, @NonNull TextView tvPublicCalendar, @NonNull WheelView year) {
    this.root = root;
    this.cbLunar = cbLunar;
    this.day = day;
    this.hour = hour;
    this.iv_cancel = iv_cancel;
    this.min = min;
    this.month = month;
    this.second = second;
    this.timepicker = timepicker;
    this.tvChineseCalendar = tvChineseCalendar;
    this.tvFinish = tvFinish;
    this.tvPublicCalendar = tvPublicCalendar;
    this.year = year;
  }

  /**
   * Returns the root as LinearLayout instead of plain View, the same type bind casts rootView to.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Inflates without a parent, so the root's layout_ attributes have nothing to resolve against
   * and the returned view is attached nowhere.
   */
  @NonNull
  public static CustomLunarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomLunarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pickerview_custom_lunar, parent, false);
    // Attachment happens here rather than through inflate, because inflate with true would return
    // parent instead of the inflated root that bind needs. A null parent with attachToParent true
    // makes addView throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomLunarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // With twelve lookups, the reported id is whichever is missing first in this order. If both
    // tv_finish and year were absent, only R.id.tv_finish reaches the exception, and year is
    // reported only once tv_finish exists.
    missingId: {
      id = R.id.cb_lunar;
      LinearLayout cbLunar = ViewBindings.findChildViewById(rootView, id);
      if (cbLunar == null) {
        break missingId;
      }

      id = R.id.day;
      WheelView day = ViewBindings.findChildViewById(rootView, id);
      if (day == null) {
        break missingId;
      }

      id = R.id.hour;
      WheelView hour = ViewBindings.findChildViewById(rootView, id);
      if (hour == null) {
        break missingId;
      }

      id = R.id.iv_cancel;
      TextView iv_cancel = ViewBindings.findChildViewById(rootView, id);
      if (iv_cancel == null) {
        break missingId;
      }

      id = R.id.min;
      WheelView min = ViewBindings.findChildViewById(rootView, id);
      if (min == null) {
        break missingId;
      }

      id = R.id.month;
      WheelView month = ViewBindings.findChildViewById(rootView, id);
      if (month == null) {
        break missingId;
      }

      id = R.id.second;
      WheelView second = ViewBindings.findChildViewById(rootView, id);
      if (second == null) {
        break missingId;
      }

      id = R.id.timepicker;
      LinearLayout timepicker = ViewBindings.findChildViewById(rootView, id);
      if (timepicker == null) {
        break missingId;
      }

      id = R.id.tv_chinese_calendar;
      TextView tvChineseCalendar = ViewBindings.findChildViewById(rootView, id);
      if (tvChineseCalendar == null) {
        break missingId;
      }

      id = R.id.tv_finish;
      TextView tvFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvFinish == null) {
        break missingId;
      }

      id = R.id.tv_public_calendar;
      TextView tvPublicCalendar = ViewBindings.findChildViewById(rootView, id);
      if (tvPublicCalendar == null) {
        break missingId;
      }

      id = R.id.year;
      WheelView year = ViewBindings.findChildViewById(rootView, id);
      if (year == null) {
        break missingId;
      }

      // Every local is non-null by this point, since each null check above leaves the block before
      // construction.
      return new CustomLunarBinding((LinearLayout) rootView, cbLunar, day, hour, iv_cancel, min,
          month, second, timepicker, tvChineseCalendar, tvFinish, tvPublicCalendar, year);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
