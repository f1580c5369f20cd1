// Stand-in for Chartboost SDK 8: com.chartboost.sdk.Events.ChartboostCacheError.
package com.chartboost.sdk.Events;

public class ChartboostCacheError {
}
