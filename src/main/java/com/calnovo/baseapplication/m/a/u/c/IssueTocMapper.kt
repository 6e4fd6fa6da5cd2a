/*
 * Converts the service's table-of-contents response into the app's IssueTocList, copying each
 * article's id, issue id, title and subtitle in order.
 */
package com.calnovo.baseapplication.m.a.u.c

import com.calnovo.baseapplication.m.a.r.IssueTocList
import com.calnovo.services.model.response.IssueTocDto

object IssueTocMapper {
  fun transformToIssueTocList(dto: IssueTocDto): IssueTocList =
    IssueTocList(dto.publicationId, dto.articles.map { IssueTocList.Item(it.id, it.issueId, it.title, it.subtitle) })
}
