/*
 * Kinds of promotion a subscription offer can carry: a free trial or an introductory price.
 */
package com.calnovo.services.model

enum class PromotionType { FreeTrialOffer, SinglePaymentIntroductoryOffer, RecurrentPaymentIntroductoryOffer }
