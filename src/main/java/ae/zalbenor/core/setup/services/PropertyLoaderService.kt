package ae.zalbenor.core.setup.services

import ae.zalbenor.chat.api.model.Channel
import ae.zalbenor.chat.api.model.ChatProperty
import ae.zalbenor.chat.config.api.PropertyApi
import io.reactivex.Observable
import io.reactivex.Single

/**
 * Loads the properties that agent-consumer channels are about.
 */
typealias PropertyLoaderService = PropertyApi

/**
 * The properties of the channel, in the order of their ids; one that fails to load is
 * ChatProperty.empty, so the list always has one entry per id.
 */
fun PropertyLoaderService.loadProperties(channel: Channel, propertyIds: List<String>): Single<List<ChatProperty>> =
    Observable.fromIterable(propertyIds)
        .concatMapSingle { id -> getProperty(id).onErrorReturnItem(ChatProperty.empty) }
        .toList()
