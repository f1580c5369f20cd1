// Stand-in for Chartboost SDK 8: com.chartboost.sdk.Events.ChartboostShowEvent.
package com.chartboost.sdk.Events;

public class ChartboostShowEvent {
}
