/*
 * Identifies one recommended issue by its publication and issue ids.
 */
package com.calnovo.baseapplication.m.b.a

data class RecommendationItem(val publicationId: Int, val issueId: Int)
