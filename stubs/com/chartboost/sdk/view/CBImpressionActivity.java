// Stand-in for the Chartboost SDK.
package com.chartboost.sdk.view;

import android.app.Activity;

public class CBImpressionActivity extends Activity {
}
