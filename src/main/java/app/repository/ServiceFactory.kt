/*
 * Builds the paging source chosen by index each time it is invoked: indexes 0, 1 and 2 create
 * order sources with 2, 3 and 0 as the second argument, 3 takes the DAO's book source, and any
 * other index a product source.
 */
package app.repository

import androidx.paging.PagingSource
import app.paging.ProductPagingSource
import data.paging.OrdersPagingSource

class ServiceFactory(private val services: BookRepository, private val index: Int) : Function0<@JvmSuppressWildcards PagingSource<*, *>> {

    override fun invoke(): PagingSource<*, *> {
        return when (index) {
            0 -> {
                OrdersPagingSource(services.api, 2, services.dao, services.context)
            }
            1 -> {
                OrdersPagingSource( services.api, 3, services.dao, services.context)
            }
            2 -> {
                OrdersPagingSource(services.api, 0, services.dao, services.context)
            }
            3 -> {
                services.dao.getBookPagingSource()
            }
            else -> {
                ProductPagingSource( services.api)
            }
        }
    }
}
