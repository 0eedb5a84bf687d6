// Stand-in for the Net library's lifecycle scope under the name the code imports
// (scope.LifecycleBoundScope): the same class as com.drake.net.scope.AndroidScope, a coroutine scope
// cancelled when its owner reaches the given lifecycle event.
package scope

typealias LifecycleBoundScope = com.drake.net.scope.AndroidScope
