/*
 * Holds one dependency definition: its scope qualifier, primary type, factory function, kind and
 * extra bound types. Equality and hashing use only the primary type and the scope qualifier, so
 * definitions that differ in kind, function or bound types count as the same. toString builds a
 * bracketed summary that leaves out the scope when it is the root qualifier and lists bound types
 * through BeanDefinitionMapper.
 */
package koin

import collections.CollectionJoins
import collections.EmptyItemList
import jvmsupport.ClassTypeReference
import naming.TypeNames
import qualifier.NamedQualifier
import qualifier.Qualifier
import reflect.ClassType
import registry.ScopeDefaults
import kotlin.jvm.functions.Function2

// Bean definition data holder - Fields & Getters
class BeanDefinition(
    scopeQualifier: NamedQualifier,
    primaryType: ClassTypeReference, // primary type
    definition: Function2<*, *, *>,
    kind: DefinitionKind,
    secondaryTypes: EmptyItemList
) {

    val scopeQualifier: Qualifier = scopeQualifier
    val primaryType: ClassType = primaryType
    val definition: Function2<*, *, *> = definition
    val kind: DefinitionKind = kind
    /**
     * This is mutable but left out of equals and hashCode, so reassigning it never changes where a
     * definition sits in a hashed collection.
     */
    var secondaryTypes: List<*> = secondaryTypes

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as BeanDefinition

        if (primaryType != other.primaryType) return false
        if (scopeQualifier != other.scopeQualifier) return false

        return true
    }

    override fun hashCode(): Int {
        var result = primaryType.hashCode()
        result = 31 * result + scopeQualifier.hashCode()
        return result
    }

    override fun toString(): String {
        val startString = "${kind}:'${TypeNames.fullName(primaryType)}'"
        // If the scope is the root qualifier and there are no bound types, the result is just the
        // kind and quoted type name inside brackets.
        val scopeString = if (scopeQualifier == ScopeDefaults.rootQualifier) "" else ",scope:$scopeQualifier"
        val secondaryString =
            if (secondaryTypes.isEmpty()) {
                ""
            } else {
                ",binds:${CollectionJoins.joinItems(
                    secondaryTypes,
                    ",",
                    null,
                    null,
                    BeanDefinitionMapper(),
                    30
                )}"
            }

        return "[$startString$scopeString$secondaryString]"
    }
}
