package com.dalneria.analytics

/** TEMP: placeholder for the domain area's GeoComplyAnalytics (issue 5) so GeoComplyService compiles; dropped at merge. */
class GeoComplyAnalytics
