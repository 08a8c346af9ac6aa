/*
 * Tests UPI app discovery and the grid adapter that shows the result. The first test installs some
 * UPI handlers plus one app without a handler, and checks which of the caller's names become
 * payment options, in what order, and how package names map back to short names. The second test
 * lays out a real RecyclerView from the UPI list layout and checks each item's text and icon and
 * the position reported on click.
 */
package com.lorsalix.sdk;

import static com.lorsalix.sdk.common.Constants.BHIM_PACKAGE_NAME;
import static com.lorsalix.sdk.common.Constants.GOOGLE_PAY_PACKAGE_NAME;
import static com.lorsalix.sdk.common.Constants.PAYTM_PACKAGE_NAME;
import static com.lorsalix.sdk.common.Constants.PHONE_PAY_PACKAGE_NAME;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorsalix.sdk.common.Constants.PayFrom;
import com.lorsalix.sdk.common.UpiHelper;
import com.lorsalix.sdk.databinding.LayoutUpiAppsListBinding;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class UpiOptionsTest extends SdkTest {

    @Test
    public void offersKnownInstalledUpiAppsInTheCallersOrder() throws Exception {
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        for (String pkg : new String[] {PHONE_PAY_PACKAGE_NAME, GOOGLE_PAY_PACKAGE_NAME, BHIM_PACKAGE_NAME}) {
            installUpiApp(pkg);
        }
        // Paytm is installed, but handles no upi://pay link.
        shadowOf(pm).addActivityIfNotPresent(new ComponentName(PAYTM_PACKAGE_NAME, PAYTM_PACKAGE_NAME + ".Main"));
        List<String> names = new ArrayList<>();
        // Traced against the expected list: "tez" gives Google Pay and "PhonePe" gives PhonePe.
        // "paytm", "amazonpay" and "nope" give no option. "UPI" gives "BHIM " with its trailing
        // space, and the repeated "tez" gives a second Google Pay. Caller order and duplicates are
        // kept.
        for (PaymentOptions o : UpiHelper.getPaymentOptions(pm,
                Arrays.asList("tez", "PhonePe", "paytm", "amazonpay", "nope", "UPI", "tez"))) {
            names.add(o.getName());
        }
        assertEquals(Arrays.asList("Google Pay", "PhonePe", "BHIM ", "Google Pay"), names);
        // The reverse lookup returns the short name for a known package and an empty string for
        // one it does not know.
        assertEquals("tez", UpiHelper.getUpiAppName(GOOGLE_PAY_PACKAGE_NAME));
        assertEquals("", UpiHelper.getUpiAppName("com.example.unknown"));
    }

    @Test
    public void gridShowsEachOptionAndReportsClickedPosition() {
        List<PaymentOptions> options = Arrays.asList(
                new PaymentOptions("PhonePe", R.drawable.ic_phone_pay, PayFrom.PhonePe, PHONE_PAY_PACKAGE_NAME),
                new PaymentOptions("Paytm", R.drawable.ic_paytm, PayFrom.Paytm, PAYTM_PACKAGE_NAME));
        List<Integer> clicks = new ArrayList<>();
        RecyclerView grid = LayoutUpiAppsListBinding.inflate(
                LayoutInflater.from(RuntimeEnvironment.getApplication())).gridView;
        // Three columns, so both items fall in the first row.
        grid.setLayoutManager(new GridLayoutManager(grid.getContext(), 3));
        grid.setAdapter(new UpiAppListAdapter(options, clicks::add));
        // An exact width of 600 with an unspecified height, then a 600 by 400 layout. Without a
        // layout pass, findViewHolderForAdapterPosition would find no holders.
        grid.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), 0);
        grid.layout(0, 0, 600, 400);

        for (int i = 0; i < 2; i++) {
            View item = grid.findViewHolderForAdapterPosition(i).itemView;
            assertEquals(options.get(i).getName(), ((TextView) item.findViewById(R.id.item_text_view)).getText());
            // The icon is compared by the resource id the drawable was created from, as recorded
            // by Robolectric's shadow.
            assertEquals(options.get(i).getImg(), shadowOf(
                    ((ImageView) item.findViewById(R.id.item_image_view)).getDrawable()).getCreatedFromResId());
        }
        // Clicking the second item passes its adapter position, 1, to the callback given to the
        // adapter.
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(List.of(1), clicks);
    }
}
