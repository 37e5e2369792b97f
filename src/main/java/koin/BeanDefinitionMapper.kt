/*
 * Turns a ClassType into its full type name for BeanDefinition's bound-type list.
 */
package koin

import kotlin.jvm.functions.Function1
import naming.TypeNames
import reflect.ClassType

class BeanDefinitionMapper : Function1<ClassType, String> {
    override fun invoke(k: ClassType): String = TypeNames.fullName(k)
}
