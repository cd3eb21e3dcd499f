/*
 * Converts navigation entries in both directions between NavigationItemDomainModel and
 * NavigationItem, copying thirteen fields one to one. Only three pairs differ in name: appLabel
 * and label, appAction and action, link and url.
 */
package com.dalneria.domain.configuration.mapper

import com.dalneria.casino.NavigationItem
import com.dalneria.core.base.Mapper
import com.dalneria.domain.configuration.models.NavigationItemDomainModel

class NavigationItemMapper : Mapper<NavigationItemDomainModel, NavigationItem> {
  /**
   * Here the domain model is the entity side of Mapper, so this method produces the
   * NavigationItem.
   */
  override fun mapFromEntity(entity: NavigationItemDomainModel): NavigationItem {
    return NavigationItem(
      type = entity.type,
      label = entity.appLabel,
      action = entity.appAction,
      externalUrl = entity.externalUrl,
      url = entity.link,
      image = entity.image,
      customImage = entity.customImage,
      fullWidth = entity.fullWidth,
      loggedIn = entity.loggedIn,
      loggedOut = entity.loggedOut,
      playModeOnly = entity.playModeOnly,
      showLandscape = entity.showLandscape,
      showPortrait = entity.showPortrait
    )
  }

  /**
   * Mirrors mapFromEntity, so a round trip returns the same thirteen values; any new field needs a
   * line in both methods.
   */
  override fun mapToEntity(model: NavigationItem): NavigationItemDomainModel {
    return NavigationItemDomainModel(
      type = model.type,
      appLabel = model.label,
      appAction = model.action,
      externalUrl = model.externalUrl,
      link = model.url,
      image = model.image,
      customImage = model.customImage,
      fullWidth = model.fullWidth,
      loggedIn = model.loggedIn,
      loggedOut = model.loggedOut,
      playModeOnly = model.playModeOnly,
      showLandscape = model.showLandscape,
      showPortrait = model.showPortrait
    )
  }
}
