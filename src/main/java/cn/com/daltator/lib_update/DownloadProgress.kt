/*
 * Event carrying a download percentage that the update service posts over EventBus during forced
 * updates.
 */
package cn.com.daltator.lib_update

class DownloadProgress {

    var progress: Int = 0

    constructor(progress: Int) {
        this.progress = progress
    }
}
