// Stand-in for Chartboost SDK 8: com.chartboost.sdk.Events.ChartboostCacheEvent.
package com.chartboost.sdk.Events;

public class ChartboostCacheEvent {
}
