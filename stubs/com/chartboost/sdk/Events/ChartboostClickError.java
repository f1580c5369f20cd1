// Stand-in for Chartboost SDK 8: com.chartboost.sdk.Events.ChartboostClickError.
package com.chartboost.sdk.Events;

public class ChartboostClickError {
}
