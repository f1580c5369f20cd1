// Stand-in for Chartboost SDK 8: com.chartboost.sdk.Events.ChartboostClickEvent.
package com.chartboost.sdk.Events;

public class ChartboostClickEvent {
}
