// Stand-in for android-wheel's array adapter (not served by any registry): the items a WheelView
// shows, as text.
package kankan.wheel.widget.adapters;

import android.content.Context;

public class ArrayWheelAdapter<T> {
    private final T[] items;

    public ArrayWheelAdapter(Context context, T[] items) {
        this.items = items;
    }

    public int getItemsCount() {
        return items.length;
    }

    /**
     * An index out of range throws here, where android-wheel returns null.
     */
    public CharSequence getItemText(int index) {
        return String.valueOf(items[index]);
    }
}
