/*
 * Checks that the contract centre requests its protocol list with the session token and shows the
 * route, the goods and the contract button from the single row replied.
 */
package com.dorbelia.tma.tjyf.mymine.contract;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dorbelia.tma.tjyf.mymine.MineScreenTest;

import org.junit.Test;

public class ElectronicContractActivityTest extends MineScreenTest {

    /** The contract centre from the Mine grid lists the transport contracts: route, goods and the button to open the contract. */
    @Test
    public void listsTheContractsToSign() throws Exception {
        // The start and end fields carry full addresses, and dgList holds one leg.
        backend.reply("/api/newDispatch/getDispatchProtocol.htm", "{\"state\":200,\"msg\":\"\",\"datas\":{\"total\":1,\"rows\":[{\"id\":\"55\","
                + "\"dispatch_serial_number\":\"YD2026001\",\"shipper_company_name\":\"远山物流\",\"prepaid_freight\":\"100\",\"protocol_state_show\":1,"
                + "\"dgList\":[{\"start_total_address\":\"河北唐山港A\",\"start_address\":\"港A\",\"end_total_address\":\"天津港B\",\"end_address\":\"港B\"}],"
                + "\"splicing_goods_name\":\"煤炭\",\"goods_name\":\"煤炭\",\"dispatchOrder\":{\"if_invoice\":0}}]}}");
        open(ElectronicContractActivity.class);

        assertEquals("sample-token-0001", sent("/api/newDispatch/getDispatchProtocol.htm", "token"));
        // Only fragments of the addresses are asserted, so the test holds whatever text surrounds
        // them in the row.
        assertTrue(seen("河北唐山"));
        assertTrue(seen("天津"));
        assertTrue(seen("煤炭"));
        assertTrue(seen("查看合同"));
    }
}
