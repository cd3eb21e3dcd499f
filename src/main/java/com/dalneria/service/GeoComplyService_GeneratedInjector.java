/*
 * Declares the single call that injects a GeoComplyService. Hilt_GeoComplyService casts its
 * component to this type.
 */
package com.dalneria.service;

public interface GeoComplyService_GeneratedInjector {
  void injectGeoComplyService(GeoComplyService geoComplyService);
}
