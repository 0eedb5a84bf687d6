package store

import app.settings.NewbieRewardStore

/** Contact accounts and the earning rate from the remote config, kept in NewbieRewardStore. */
object ContactSettings {
    var accFacebook by NewbieRewardStore::accFb

    var accTelegram by NewbieRewardStore::accTg

    var accWhatsApp by NewbieRewardStore::accWa

    var wtPm by NewbieRewardStore::wtpm
}
