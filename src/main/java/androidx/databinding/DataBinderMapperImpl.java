/*
 * Maps each of the SDK's four layouts to its binding class in two directions. getDataBinder builds
 * a binding from a layout id, getLayoutId turns a root tag back into that id, and
 * convertBrIdToString names a variable id. A layout added to one lookup and not the other gets no
 * binding or no id.
 */
package androidx.databinding;

import android.view.View;

import com.lorsalix.sdk.R;
import com.lorsalix.sdk.databinding.ActivityLorsaLixTransBindingImpl;
import com.lorsalix.sdk.databinding.LayoutUpiAppsListBindingImpl;
import com.lorsalix.sdk.databinding.MainLorsalixActivityBindingImpl;
import com.lorsalix.sdk.databinding.OtpDialogBindingImpl;

/**
 * DataBindingUtil creates this class by name; the data-binding compiler would write it. It maps
 * each layout of this SDK to its binding.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * convertBrIdToString reads each name's position as its variable id, so id 1 reads "viewModel"
     * and id 2 reads "vm".
     */
    private static final String[] BR_NAMES = {"_all", "viewModel", "vm"};

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.activity_go_kwik_trans) {
            return new ActivityLorsaLixTransBindingImpl(component, view);
        } else if (layoutId == R.layout.layout_upi_apps_list) {
            return new LayoutUpiAppsListBindingImpl(component, view);
        } else if (layoutId == R.layout.main_lorsalix_activity) {
            return new MainLorsalixActivityBindingImpl(component, view);
        } else if (layoutId == R.layout.otp_dialog) {
            return new OtpDialogBindingImpl(component, view);
        }
        // Any other id, including 0 from an unmatched tag, gives null rather than a binding.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // None of these layouts has a <merge> root.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // Switching on a null String throws NullPointerException, so null becomes "", which
        // matches no case and yields 0.
        switch (tag == null ? "" : tag) {
            // Each case pairs one layout's root tag with its id; a tag with any other suffix or
            // name falls to 0.
            case "layout/activity_go_kwik_trans_0":
                return R.layout.activity_go_kwik_trans;
            case "layout/layout_upi_apps_list_0":
                return R.layout.layout_upi_apps_list;
            case "layout/main_lorsalix_activity_0":
                return R.layout.main_lorsalix_activity;
            case "layout/otp_dialog_0":
                return R.layout.otp_dialog;
            default:
                return 0;
        }
    }

    @Override
    public String convertBrIdToString(int id) {
        // Ids below 0 or from 3 up return null rather than throwing
        // ArrayIndexOutOfBoundsException.
        return id >= 0 && id < BR_NAMES.length ? BR_NAMES[id] : null;
    }
}
