/*
 * Base activity that lazily builds one ActivityCompositionRoot for each activity instance. It also
 * reports every start and stop to the New Relic ApplicationStateMonitor. It implements the agent's
 * TraceFieldInterface by storing the trace it is handed.
 */
package com.lorsalix.sdk.common;

import androidx.appcompat.app.AppCompatActivity;

import com.lorsalix.sdk.common.di.ActivityCompositionRoot;
import com.lorsalix.sdk.common.di.CompositionRoot;
import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.background.ApplicationStateMonitor;
import com.newrelic.agent.android.tracing.Trace;

public class BaseActivity extends AppCompatActivity implements TraceFieldInterface {

    private ActivityCompositionRoot mActivityCompositionRoot;
    public Trace _nr_trace;

    /**
     * Built on the first call from the process-wide CompositionRoot and this activity, then
     * reused; a recreated activity is a new instance, so it builds its own.
     */
    public ActivityCompositionRoot getActivityCompositionRoot() {
        if (mActivityCompositionRoot == null) {
            mActivityCompositionRoot = new ActivityCompositionRoot(CompositionRoot.getInstance(), this);
        }
        return mActivityCompositionRoot;
    }

    @Override
    public void _nr_setTrace(Trace trace) {
        _nr_trace = trace;
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Runs after super.onStart, and onStop reports after super.onStop, so the start and stop
        // reports come in matching pairs.
        ApplicationStateMonitor.getInstance().activityStarted();
    }

    @Override
    protected void onStop() {
        super.onStop();

        ApplicationStateMonitor.getInstance().activityStopped();
    }
}
