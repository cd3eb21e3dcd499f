package com.dalneria.analytics

/** Held by GeoComplyService; its callers log through `tracker`. */
class GeoComplyAnalytics(val tracker: AnalyticsController)
