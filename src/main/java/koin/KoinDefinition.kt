/*
 * Pairs a Koin module with one instance factory belonging to it.
 */
package koin

import org.koin.core.instance.InstanceFactory
import org.koin.core.module.Module

data class KoinDefinition(val module: Module, val factory: InstanceFactory<*>)
