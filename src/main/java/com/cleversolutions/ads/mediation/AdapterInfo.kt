package com.cleversolutions.ads.mediation

import org.json.JSONObject

/** What the host hands an adapter for one ad kind: the network's settings and the ad format. */
class AdapterInfo(val settings: AdapterSettings, val format: String)

class AdapterSettings(json: String) : JSONObject(json)

class AdapterException(message: String) : Exception(message)
