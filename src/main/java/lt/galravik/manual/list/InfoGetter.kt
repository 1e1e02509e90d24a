/*
 * A one-method contract that returns a text summary; InfoGetterImpl builds it from device details.
 */
package lt.galravik.manual.list

interface InfoGetter {
    fun getInfo(): String
}
