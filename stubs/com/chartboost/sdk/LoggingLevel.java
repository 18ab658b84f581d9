// Stand-in for the Chartboost SDK.
package com.chartboost.sdk;

public enum LoggingLevel { ALL, NONE }
