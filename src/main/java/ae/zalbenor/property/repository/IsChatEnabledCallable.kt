/*
 * Builds a Single only when call() runs. The Single asks the chat service for an agent's
 * identities, with the id sent as a string, and emits the response's hasIdentities() result.
 */
package ae.zalbenor.property.repository

import io.reactivex.Single

import java.util.concurrent.Callable

internal class IsChatEnabledCallable(private val repository: ChatRepository, private val agentId: Int) : Callable<Single<Boolean>> {
    override fun call(): Single<Boolean> = repository.dataSource.chatService()
            .getIdentities(agentId.toString())
            .map {
                it.hasIdentities()
            }

}
