// Stand-in for the IBX game-wall SDK's IBXListener.
package com.aiyingli.ibxmodule;

public interface IBXListener {
    void success(String url);

    void failed(Object error);
}
