package com.norletor.video.shorts.repo

import app.dto.ApiResponse

/** Asks the gift host for the user's newbie gift status with the device report; a failed request throws from await. */
suspend fun RegionChecker.requestGiftInfo(): ApiResponse = GiftRequestLoader(this).load()
