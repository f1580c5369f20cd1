// Stand-in for Chartboost SDK 8: com.chartboost.sdk.Events.ChartboostShowError.
package com.chartboost.sdk.Events;

public class ChartboostShowError {
}
